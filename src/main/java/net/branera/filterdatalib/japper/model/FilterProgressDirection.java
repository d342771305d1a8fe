/*
 * Two plain constants, unidirectional and bidirectional, with no fields or methods.
 */
package net.branera.filterdatalib.japper.model;

public enum FilterProgressDirection {
    UNIDIRECTIONAL, BIDIRECTIONAL
}
