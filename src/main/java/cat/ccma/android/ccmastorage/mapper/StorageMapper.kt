/*
 * Copies all five fields of a database row, in order, into a StorageBo.
 */
package cat.ccma.android.ccmastorage.mapper

import cat.ccma.android.ccmastorage.dbo.StorageDbo
import cat.ccma.android.ccmastorage.model.StorageBo

fun StorageDbo.toBo(): StorageBo = StorageBo(key, value, expires, domain, path)
