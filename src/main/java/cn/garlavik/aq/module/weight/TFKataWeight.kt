package cn.garlavik.aq.module.weight

/** A row of the backend table TFKataWeight: the same columns as [EngineWeight]. */
class TFKataWeight : EngineWeight()
