/*
 * Marker subclass that adds nothing to the BaseFilterModel fields it inherits.
 */
package net.branera.filterdatalib.japper.model;

public class BrightnessFilterModel extends BaseFilterModel {
}
