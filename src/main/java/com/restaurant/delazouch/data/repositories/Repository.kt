/*
 * Declares a class with no members, which OrderActivity passes to OrderViewModelFactory.
 */
package com.restaurant.delazouch.data.repositories

class Repository
