package app.repository

/** What a job's contract total is anchored to: its approved estimate or a signed contract. */
enum class ContractKind { ESTIMATE, CONTRACT }
