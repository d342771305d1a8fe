/*
 * One constant per FilterResponse list, declared in the same order.
 */
package net.branera.filterdatalib.japper.model;

public enum FilterTypeContainer {
    FILTER, GLITCH, OVERLAY, ADJUST
}
