/*
 * Keeps a private DeliveryRepository reference and declares no members that read it.
 */
package com.rt.b2b.delivery.domain.usecase.manager

import api.facade.DeliveryRepository

class ManagerRepositoryHolder(
    private val repository:DeliveryRepository
)
