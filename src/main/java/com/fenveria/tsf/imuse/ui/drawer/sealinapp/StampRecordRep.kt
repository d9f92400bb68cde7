package com.fenveria.tsf.imuse.ui.drawer.sealinapp

/** The stamp record repository; its work is in StampRecordRepHttpGetUserTaskLogPdf.kt and StampRecordRepSaveFile.kt. */
class StampRecordRep
