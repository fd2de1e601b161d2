/*
 * Declares a runtime-retained, documented injection qualifier that keeps bindings marked MainUrl
 * apart from others of the same type.
 */
package com.fenvalor.siteselection.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface MainUrl {
}
