package cn.garlavik.aq.module.weight

/** A row of the backend table TFLeelaWeight: the same columns as [EngineWeight]. */
class TFLeelaWeight : EngineWeight()
