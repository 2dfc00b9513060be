/*
 * Empty public class with no fields or methods of its own.
 */
package com.brimetix.paperbank.address;

public class Placeholder {
}
