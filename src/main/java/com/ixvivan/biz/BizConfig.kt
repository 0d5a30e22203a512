package com.ixvivan.biz

/** Values the biz layer keeps for the process. */
object BizConfig {
    /** The device's OAID once the analytics SDK has given a real one; empty before. */
    var oaid: String = ""
}
