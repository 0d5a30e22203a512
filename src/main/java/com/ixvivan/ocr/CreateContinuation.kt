package com.ixvivan.ocr
