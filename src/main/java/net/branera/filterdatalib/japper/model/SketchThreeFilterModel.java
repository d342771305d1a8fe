/*
 * Marker subclass with no own members; all state comes from BaseFilterModel.
 */
package net.branera.filterdatalib.japper.model;

public class SketchThreeFilterModel extends BaseFilterModel {
}
