package com.pririnex.xiaotu.ui.activity

/** The Home Wi-Fi card's screen is the Wi-Fi QR creation screen. */
typealias WifiImportActivity = CreateWifiActivity
