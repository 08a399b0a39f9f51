package app.repository

// Moved out of ContractAnchor.kt: a builder from CatItem rows that nothing calls.

object ContractAnchorFrom {
        /**
         * Builds a [ContractAnchor] from the first document in [docs] whose type is
         * [CategoryPageItem.CPI] or [CategoryPageItem.CONTRACT], or returns null if
         * there is none.
         */
        fun from(docs: List<CatItem>): ContractAnchor? {
            // The first match in list order wins. CPI and CONTRACT have equal priority, so the
            // order of the caller's list decides between them.
            val anchor = docs.firstOrNull {
                it.catCode == CategoryPageItem.CPI || it.catCode == CategoryPageItem.CONTRACT
            } ?: return null
            // The reference fields are copied as they are and may be null even when a matching
            // document exists.
            return ContractAnchor(
                total                  = anchor.totalValue,
                kind                   = anchor.catCode,
                billableTotal          = anchor.contractWorkValue,
                workNotPerformed       = anchor.workNotPerformedValue,
                refDocNumber           = anchor.documentNumber,
                refCreatedAt           = anchor.createdDateStored
            )
        }
    }
