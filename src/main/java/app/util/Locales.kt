package app.util

import app.util2.Features

/** Whether the device is set to a Chinese-speaking region (mainland, Taiwan, Hong Kong): Chinese rules and komi by default. */
val isChinaLocale: Boolean
    get() = Features.isGreaterChinaRegion()
