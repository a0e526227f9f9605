/*
 * Stand-in for the holder class that DBFlow's annotation processor generates for this program's
 * databases (DBFlow is not served; this program declares no database).
 */
package com.raizlabs.android.dbflow.config;

public final class GeneratedDatabaseHolder extends DatabaseHolder {
}
