/*
 * Describes a method's or constructor's effects as strings annotated with Expression, plus a
 * purity flag that defaults to false, recorded in class files only.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Effect {

  @Expression String value() default "";

  @Expression String mutates() default "";

  boolean pure() default false;

}
