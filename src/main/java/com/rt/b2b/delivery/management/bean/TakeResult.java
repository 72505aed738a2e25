/*
 * Empty class with no fields or methods.
 */
package com.rt.b2b.delivery.management.bean;

public class TakeResult {

}
