package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An annotation to restrict the possible (numeric) value of a type.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE_USE)
public @interface Range {

  /**
   * The minimum value.
   *
   * @return a {@code long} value denoting the minimum value
   */
  long from();

  /**
   * The maximum value.
   *
   * @return a {@code long} value denoting the maximum value
   */
  long to();

}
