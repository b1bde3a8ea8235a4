/*
 * Type-use annotation carrying one Expression-annotated string, empty by default, recorded in
 * class files and not kept at run time.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE_USE)
public @interface Label {

  @Expression String value() default "";

}
