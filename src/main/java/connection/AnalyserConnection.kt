package connection

typealias AnalyserConnection = gtp.AnalyserConnection
typealias AnalyserFailure = gtp.AnalyserFailure
