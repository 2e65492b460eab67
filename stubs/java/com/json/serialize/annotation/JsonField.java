/*
 * Stand-in for the outside JSON library's field marker (not served under this name): the fields
 * of the designer's models that their JSON form carries. The app's converter
 * (com.lorsatro.diy.image.ImageLoader.getRequestQueue) reads it at run time.
 */
package com.json.serialize.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {
}
