/*
 * Documented, runtime-retained JSR-305 type qualifier; when an annotation omits when, it defaults
 * to When.ALWAYS.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.TypeQualifier;
import javax.annotation.meta.When;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@TypeQualifier
public @interface NullnessQualifier {

    When when() default When.ALWAYS;
}
