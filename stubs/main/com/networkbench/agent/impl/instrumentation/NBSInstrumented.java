package com.networkbench.agent.impl.instrumentation;

/**
 * Stand-in for the networkbench monitoring agent (not served here): marks a class that the agent
 * would watch; it does nothing.
 */
public @interface NBSInstrumented {
}
