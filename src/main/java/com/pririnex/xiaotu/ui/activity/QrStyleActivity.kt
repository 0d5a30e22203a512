package com.pririnex.xiaotu.ui.activity

/** The Home QR card's screen is the QR content page. */
typealias QrStyleActivity = QrContentActivity
