// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.plugin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Another plug-in that a @Plugin needs (or can use, if optional). */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Dependency {
    String id();

    boolean optional() default false;
}
