package app.callbacks

import com.qq.e.comm.util.AdError

/** A GDT error as handed to the mediation SDK (key 50006). */
class AdErrorInfo(val adError: AdError?)
