/*
 * Gson type token that captures HashMap<String, Long>, so that type survives erasure when
 * deserializing.
 */
package com.fenveria.tsf.util

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class ApiVersionMapType : TypeToken<HashMap<String, Long>>()
