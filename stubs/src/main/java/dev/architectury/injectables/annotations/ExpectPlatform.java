// Stand-in for Architectury's @ExpectPlatform: a method whose body the platform supplies; Transformed marks one already pointed at its platform's body.
package dev.architectury.injectables.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ExpectPlatform {
    @Retention(RetentionPolicy.CLASS)
    @interface Transformed {
    }
}
