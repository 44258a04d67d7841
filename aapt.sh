# Unpacks the AARs onto the class path and makes R for the app and for every library package.
set -e
S="-S src/main/res" P=
for a in target/aars/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
mkdir -p target/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S -I /usr/share/android-framework-res/framework-res.apk -J target/r --extra-packages ${P#:} -F target/app.ap_
javac -nowarn -d target/classes $(find target/r -name '*.java')
