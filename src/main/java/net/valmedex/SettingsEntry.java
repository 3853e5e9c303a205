package net.valmedex;

class SettingsEntry {
}
