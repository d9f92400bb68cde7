/*
 * Runtime-visible annotation giving a primary name plus optional alternate names.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NameAlias {

	String value();
	String[] alternate() default {};

}
