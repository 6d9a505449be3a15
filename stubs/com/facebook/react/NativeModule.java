/* Stand-in for React Native, which cannot run on the JVM: only what the modules and their host use. */
package com.facebook.react;

/**
 * Only getName; React Native's interface declares more methods.
 */
public interface NativeModule {
    /** The name JavaScript finds the module by. */
    String getName();
}
