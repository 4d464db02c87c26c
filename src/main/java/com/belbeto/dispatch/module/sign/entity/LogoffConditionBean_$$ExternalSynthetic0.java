/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.belbeto.dispatch.module.sign.entity;

public class LogoffConditionBean_$$ExternalSynthetic0 {
}
