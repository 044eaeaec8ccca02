package app.hydration2

import hydration.repository.HistoryRepository

/**
 * The hydration role of the adapter R8 merged with library code (the library roles are in
 * TaggedAdapterLibraryRoles.kt, out of the build). It holds the history repository and exposes no
 * members of its own.
 */
class TaggedAdapter(val repository: HistoryRepository)
