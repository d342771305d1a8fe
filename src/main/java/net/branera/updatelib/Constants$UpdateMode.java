package net.branera.updatelib;

/**
 * There are exactly two update modes, so a switch over FLEXIBLE and IMMEDIATE covers every case.
 */
public enum Constants$UpdateMode {
        FLEXIBLE, IMMEDIATE;
    }
