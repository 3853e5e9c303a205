/*
 * Plain holder of three package-visible references, with no behavior of its own.
 */
package net.valmedex;

final class RequestHolder {
    Object payload;
    PrimaryEntry primaryRef;
    SettingsEntry settingsRef;
}
