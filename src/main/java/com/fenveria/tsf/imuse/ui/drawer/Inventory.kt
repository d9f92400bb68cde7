package com.fenveria.tsf.imuse.ui.drawer

/** Held by LoginViewModel as loginCache; no caller reads a member of it. */
class Inventory
