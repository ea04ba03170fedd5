package zenvolor.domain

data class LifeArea(val id: LifeAreaId, val name: String) {
    init {
        // Empty or whitespace-only names throw IllegalArgumentException.
        require(name.isNotBlank())
    }
}
