package net.valmedex;

class SpareHolder {
}
