/*
 * A method annotation that holds eleven nested method annotations. Each nested annotation carries
 * a string array of method names. All of them are kept in class files but are not visible through
 * runtime reflection. Each array defaults to one element, not to an empty array, so an unset value
 * has length 1.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.RetentionPolicy.CLASS;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface MethodTags {

    /**
     * Members of an annotation type are implicitly public and static, so code in any package can
     * use them as MethodTags.BoundMethodNames and so on.
     */
    @Retention(CLASS)
    @Target(METHOD)
    @interface BoundMethodNames {
        String[] value() default {""};
    }

    @Retention(CLASS)
    @Target(METHOD)
    @interface CheckedMethodNames {
        String[] value() default {""};
    }

    /**
     * This annotation is itself marked Deprecated, so any use of it triggers compiler deprecation
     * warnings.
     */
    @Deprecated
    @Retention(CLASS)
    @Target(METHOD)
    @interface DeprecatedMethodNames {
        String[] value() default {""};
    }

    @Retention(CLASS)
    @Target(METHOD)
    @interface DefaultMethodNames {
        String[] value() default {""};
    }

    @Retention(CLASS)
    @Target(METHOD)
    @interface EnabledMethodNames {
        String[] value() default {""};
    }

    @Retention(CLASS)
    @Target(METHOD)
    @interface FilteredMethodNames {
        String[] value() default {""};
    }

    @Retention(CLASS)
    @Target(METHOD)
    @interface GuardedMethodNames {
        String[] value() default {""};
    }

    @Retention(CLASS)
    @Target(METHOD)
    @interface HiddenMethodNames {
        String[] value() default {""};
    }

    @Retention(CLASS)
    @Target(METHOD)
    @interface IgnoredMethodNames {
        String[] value() default {""};
    }

    @Retention(CLASS)
    @Target(METHOD)
    @interface JoinedMethodNames {
        String[] value() default {""};
    }

    @Retention(CLASS)
    @Target(METHOD)
    @interface KeyedMethodNames {
        String[] value() default {""};
    }
}
