/*
 * The two access tiers a filter entry can hold in availableType.
 */
package net.branera.filterdatalib.japper.model;

public enum AvailableType {
    FREE, PRO
}
