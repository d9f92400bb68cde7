package com.fenveria.tsf.wikitude_ar.util

import java.io.Serializable

/** A named group of AR experiences. */
class SampleCategory(val name: String, val samples: List<SampleData>) : Serializable
