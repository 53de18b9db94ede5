// Stand-in for Architectury's @ExpectPlatform: a method whose body the platform supplies.
package dev.architectury.injectables.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ExpectPlatform {
}
