package android.databinding;

/**
 * The app has no binding adapters of its own, so its component holds none.
 */
public interface DataBindingComponent {
}
