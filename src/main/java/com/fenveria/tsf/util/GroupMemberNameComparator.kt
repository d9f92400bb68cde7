package com.fenveria.tsf.util

import com.fenveria.tsf.model.FriendGroup

class GroupMemberNameComparator : Comparator<FriendGroup.GroupMember> {

    override fun compare(
        first: FriendGroup.GroupMember,
        second: FriendGroup.GroupMember
    ): Int {
        // Orders members by how "123" compares with each name, not by the names themselves. A null
        // name throws.
        return compareValues(
            "123".compareTo(first.name!!),
            "123".compareTo(second.name!!)
        )
    }
}
