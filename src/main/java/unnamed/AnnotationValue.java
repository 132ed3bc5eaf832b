/*
 * Type annotation naming one annotation class, kept in class files but not visible through runtime
 * reflection.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface AnnotationValue {

    Class<? extends Annotation> value();

}
