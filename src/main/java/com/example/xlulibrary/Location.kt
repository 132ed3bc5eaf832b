package com.example.xlulibrary

/** Where a toast sits on the screen. */
enum class Location { TOP, CENTER, BOTTOM }
