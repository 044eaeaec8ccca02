package app.db.schema

import app.db.sqlite.SupportDatabase
import java.util.TreeMap

public class TableInfo(
    @JvmField
    public val name: String,
    @JvmField
    public val columns: Map<String, ColumnInfo>,
    @JvmField
    public val foreignKeys: Set<ForeignKey>,
    @JvmField
    public val indices: Set<IndexInfo>?
) {
    public override fun toString(): String  {
        return "TableInfo{name='$name', columns=$columns, foreignKeys=$foreignKeys, indices=$indices}"
    }

    public override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        else if (other !is TableInfo) return false
        else if (name != other.name) {
            return false
        }
        else if (columns != other.columns) {
            return false
        }
        else if (foreignKeys != other.foreignKeys) {
            return false
        }
        // Indices are only compared when both sides have them.
        else if (indices == null || other.indices == null) return true
        else {
            return indices == other.indices
        }
    }

    /**
     * Indices are left out of the hash because equals can ignore them when one side is null;
     * including them would let two equal objects hash differently.
     */
    public override fun hashCode(): Int  = (name.hashCode() * 31 + columns.hashCode()) * 31 + foreignKeys.hashCode()

    public companion object {
        @JvmStatic
        public fun read(database: SupportDatabase, tableName: String): TableInfo  {
            return TableInfo(tableName, readColumns(database, tableName), readForeignKeys(database, tableName), readIndices(database, tableName))
        }

        private fun readIndices(database: SupportDatabase, tableName: String): Set<IndexInfo>?  {
            val cursor = database.query("PRAGMA index_list(`$tableName`)")
            return cursor.use {
                val nameColumnIndex = cursor.getColumnIndex("name")
                val originColumnIndex = cursor.getColumnIndex("origin")
                val uniqueColumnIndex = cursor.getColumnIndex("unique")
                // If index_list lacks any of these result columns, the indices are reported as
                // unknown (null) rather than empty.
                if (nameColumnIndex == -1 || originColumnIndex == -1 || uniqueColumnIndex == -1) return null

                buildSet<IndexInfo> {
                    while (cursor.moveToNext()) {
                        // We are only interested in 'CREATE INDEX'
                        // (c=created) not in autoindices generated for primary
                        // key, or unique constraints (u)
                        if ("c" != cursor.getString(originColumnIndex)) {
                            continue
                        }

                        var indexName = cursor.getString(nameColumnIndex)
                        // index_list reports unique as 1 for UNIQUE indexes and 0 otherwise.
                        var unique = cursor.getInt(uniqueColumnIndex) == 1

                        var infoCursor = database.query("PRAGMA index_xinfo(`$indexName`)")
                        var index = infoCursor.use d@{
                            val seqnoIndex = infoCursor.getColumnIndex("seqno")
                            var cidIndex = infoCursor.getColumnIndex("cid")
                            var nameIndex = infoCursor.getColumnIndex("name")
                            var descIndex = infoCursor.getColumnIndex("desc")
                            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                                // This returns only from the use block; the null check below then
                                // turns it into a null result for all indices.
                                return@d null
                            }

                            // Both maps are keyed by seqno, so their values come out in the
                            // index's column order whatever order the rows arrive in.
                            var columnsMap = TreeMap<Int, String>()
                            var ordersMap = TreeMap<Int, String>()
                            // Add columns into the `TreeMap` instances above based on their positions in the index.
                            while (infoCursor.moveToNext()) {
                                var cid = infoCursor.getInt(cidIndex)
                                if (cid < 0) {
                                    // Ignore the rowid index.
                                    continue
                                }
                                var seq = infoCursor.getInt(seqnoIndex)
                                var columnName = infoCursor.getString(nameIndex)
                                // Example: for an index on (b DESC, a), the rows give columns [b,
                                // a] and orders [DESC, ASC].
                                var order = if (infoCursor.getInt(descIndex) > 0) "DESC" else "ASC"
                                columnsMap[seq] = columnName
                                ordersMap[seq] = order
                            }

                            val columns: List<String> = columnsMap.values.toList()
                            val orders: List<String> = ordersMap.values.toList()
                            IndexInfo(indexName, unique, columns, orders)
                        }

                        if (index == null) {
                            // This is a non-local return from readIndices through the inline use
                            // and buildSet, so one unreadable index discards the whole set.
                            return null
                        }
                        add(index)
                    }
                }
            }
        }

        private fun readForeignKeys(database: SupportDatabase, tableName: String): Set<ForeignKey>  {
            val cursor = database.query("PRAGMA foreign_key_list(`$tableName`)")
            return cursor.use {
                val idColIndex = cursor.getColumnIndex("id")
                val seqColIndex = cursor.getColumnIndex("seq")
                val tableColIndex = cursor.getColumnIndex("table")
                val onDeleteColIndex = cursor.getColumnIndex("on_delete")
                val onUpdateColIndex = cursor.getColumnIndex("on_update")
                val fromColIndex = cursor.getColumnIndex("from")
                val toColIndex = cursor.getColumnIndex("to")

                // Column mappings of all foreign key constraints of the table, sorted.
                val list = buildList<ForeignKeyColumn> {
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(idColIndex)
                        val sequence = cursor.getInt(seqColIndex)
                        val from = cursor.getString(fromColIndex)
                        val to = cursor.getString(toColIndex)
                        add(ForeignKeyColumn(from, id, sequence, to))
                    }
                }.sorted()
                // Rewinds to before the first row so the second pass sees every row again.
                cursor.moveToPosition(-1)

                buildSet<ForeignKey> {
                    while (cursor.moveToNext()) {
                        // A constraint has one row per column, with seq counting from 0. Only its
                        // seq 0 row creates a ForeignKey, so a two-column constraint with rows seq
                        // 0 and 1 yields a single entry.
                        if (cursor.getInt(seqColIndex) != 0) continue
                        val id = cursor.getInt(idColIndex)
                        val columnNames = ArrayList<String>()
                        val referenceColumnName = ArrayList<String>()
                        // Collect the local and referenced columns of this constraint.
                        val matching = ArrayList<ForeignKeyColumn>()
                        // Gathers the column pairs of this constraint by id from the pre-sorted
                        // list, not from the cursor.
                        for (column in list) {
                            if (column.id != id) {
                                continue
                            }
                            matching.add(column)
                        }
                        for (column in matching) {
                            columnNames.add(column.from)
                            referenceColumnName.add(column.to)
                        }
                        // The referenced table and the ON DELETE / ON UPDATE actions are read from
                        // the constraint's seq 0 row. Because the result is a set, identical
                        // constraints collapse into one entry.
                        add(ForeignKey(cursor.getString(tableColIndex), cursor.getString(onDeleteColIndex), cursor.getString(onUpdateColIndex), columnNames, referenceColumnName))
                    }
                }
            }
        }

        private fun readColumns(database: SupportDatabase, tableName: String): Map<String, ColumnInfo>  {
            var cs = database.query("PRAGMA table_info(`$tableName`)")
            return cs.use {
                // A result with no columns returns an empty map before any column index is looked
                // up.
                if (cs.getColumnCount() <= 0) {
                    return emptyMap<String, ColumnInfo>()
                }

                var nameIndex = cs.getColumnIndex("name")
                var typeIndex = cs.getColumnIndex("type")
                var notNullIndex = cs.getColumnIndex("notnull")
                var pkIndex = cs.getColumnIndex("pk")
                var defaultValueIndex = cs.getColumnIndex("dflt_value")
                buildMap<String, ColumnInfo> {
                    while (cs.moveToNext()) {
                        var name = cs.getString(nameIndex)
                        var type = cs.getString(typeIndex)
                        var notNull = cs.getInt(notNullIndex) != 0
                        // pk is 0 for columns outside the primary key, and otherwise the column's
                        // 1-based position within the key.
                        var primaryKeyPosition = cs.getInt(pkIndex)
                        var defaultValue = cs.getString(defaultValueIndex)
                        // The map is keyed by column name, so a repeated name keeps the last row.
                        put(name, ColumnInfo(name = name, type = type, notNull = notNull, primaryKeyPosition = primaryKeyPosition, defaultValue = defaultValue, createdFrom = 2))
                    }
                }
            }
        }
    }
}
