package net.valmedex;

class UnusedHolder {
}
