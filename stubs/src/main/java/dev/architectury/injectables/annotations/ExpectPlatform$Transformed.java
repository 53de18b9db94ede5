// Stand-in for Architectury's marker of an @ExpectPlatform method already pointed at its platform's body.
package dev.architectury.injectables.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ExpectPlatform$Transformed {
}
