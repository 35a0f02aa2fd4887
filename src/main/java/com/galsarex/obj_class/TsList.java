/*
 * Keeps Node objects in a doubly linked chain ordered by Node.compareTo, with ROOT and END marking
 * its ends and Size a running count that size() rebuilds by walking. add() and the removals set
 * isChange, sort() sets it to whether anything moved, and size() clears it. The list is its own
 * Iterator through one shared cursor that iterator() rewinds to ROOT, so only one traversal can
 * run at a time. get, getLastItem, remove and toArray hand back the nodes themselves,
 * unchecked-cast to T.
 */
package com.galsarex.obj_class;

import java.util.Iterator;
import java.util.LinkedList;

public class TsList<T> implements Iterator<T>{

	private int Size=0;
	private boolean UniqueKey=false;
	//TS Val
	
	private Node ROOT=null;
    private Node END=null;
    
    private Node iterator_point=null;
    
    //Mark if the list is dirty
    boolean isChange=false;
    
    public void dump(){
    	Node root=ROOT;
    	System.out.println("=================Size "+Size+"=====================");
    	while(root!=null){
    		System.out.println(root.ts);
    		root=root.next;
    	}
    	System.out.println("=================Size "+Size+"=====================");
    }
    
    @SuppressWarnings("unchecked")
	public LinkedList<T> toArray(){
    	Node root=ROOT;
    	LinkedList<T> retVal=new LinkedList<T>();
    	while(root!=null){
    		retVal.add((T)root);
    		root=root.next;
    	}
    	return retVal;
    }
    
	public int size() {
		if(ROOT==null )return 0;
		
		Node root=ROOT;Size=0;
		while(root!=null){
			root=root.next;Size++;
		}isChange=false;
		return Size;
	}
	
	@SuppressWarnings("unchecked")
	public T getLastItem(){
		if(ROOT==null )return null;
		
		Node root=ROOT;
		while(root!=null){
			if(root.next==null)return (T)root;
			root=root.next;
		}
		return null;
	}
	
	/**
	 * Makes one pass: a node that compares above its successor is unlinked and reinserted by add()
	 * starting from that successor, so it can only move forward. Size-- cancels the count that
	 * add() adds for a node already counted. Returns true if any node moved.
	 */
	public boolean sort(){
		Node root=ROOT;
		boolean flag=false;
		while(root!=null){
			if(root.next!=null){
				if(root.compareTo(root.next)>0){
					System.out.println("Find "+root.ts+" > "+root.next.ts);
					if(root.prev!=null && root.next!=null){
						root.prev.next=root.next;
						root.next.prev=root.prev;
					}
					else if(root.prev==null){
						ROOT=root.next;
						ROOT.prev=null;
					}
					add(root, root.next);
					Size--;
					flag=true;
				}
			}
			root=root.next;
		}
		isChange=flag;
		return flag;
	}
	
	@SuppressWarnings("unchecked")
	public T remove(int index){
		Node root=ROOT;
    	while(index>=0){
        	if(index==0){
        		if(ROOT==root){
    				ROOT=root.next;
    				if(ROOT!=null)ROOT.prev=null;
    			}
        		else if(END==root){
    				END=root.prev;
    				END.next=null;
    			}
        		else{
        			if(root.prev!=null && root.next!=null){
        				root.prev.next=root.next;
        				root.next.prev=root.prev;
        			}
        		}
        		root.clear();
        		Size--;isChange=true;
        		return (T)root;
        	}
        	index--;
    		if(root.next!=null)root=root.next;
    		else return null;
    	}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public T get(int index){
		Node root=ROOT;
    	while(index>0){
        	index--;
        	if(root.next!=null)root=root.next;
        	else return null;
    	}
    	return (root!=null)?(T)root:null;
	}
	
	public boolean isUniqueKey() {
		return UniqueKey;
	}

	public void setUniqueKey(boolean uniqueKey) {
		UniqueKey = uniqueKey;
	}

	public boolean add(Node n){
		return add(n, ROOT);
    }

	void ReFindEND(){
		Node root=ROOT;
		while(root.next!=null){
			root=root.next;
		}
		END=root;
	}
	/**
	 * Scans forward from root and links n in front of the first node it compares below, so with
	 * UniqueKey off an equal node goes after existing equals: nodes ordered A,B,C where n equals B
	 * end as A,B,n,C.
	 */
	boolean add(Node n,Node root){
		//root is the beginning node
		n.clear();isChange=true;
		if(ROOT==null){
			System.out.println("ROOT");
			ROOT=n;END=n;Size++;return true;
		}
		
		while(root!=null){
			int m=n.compareTo(root);
			switch(m){
			case -1:if(root.prev==null){ROOT.prev=n;n.next=ROOT;ROOT=n;Size++;return true;}
					root.prev.next=n;n.prev=root.prev;
					n.next=root;root.prev=n;
					Size++;return true;
			// With UniqueKey off this case falls through into case 1 and keeps scanning.
			case 0:if(UniqueKey)return false;//return false for not add;
			case 1:if(root.next==null){root.next=n;n.prev=root;END=n;Size++;return true;}
					root=root.next;
					break;
			}
		}
		return false;
	}
	
    public Iterator<T> iterator() {
        iterator_point=ROOT;
        return this;
    }
    
    public boolean hasNext(){
    	if(iterator_point==ROOT){
    		return ROOT!=null?true:false;	
    	}
    	else if(iterator_point==null){
    		return false;
    	}
    	else if(iterator_point.next!=null){
    		return true;
    	}
    	
    	//iterator_point!=ROOT && iterator_point!=null
    	else if(iterator_point==END) return END!=null?true:false;
    	
		return false;
    }
    
	
	@SuppressWarnings("unchecked")
    public T next(){
    	T obj=(T)iterator_point;iterator_point=iterator_point.next;
		return obj;
    }
    
    /**
     * Unlinks the cursor node, which is the one next() would return next, fixes ROOT or END when
     * it sits at an end, and moves the cursor to its old successor.
     */
    public void remove(){
    	isChange=true;Node n=iterator_point.next;
		if(iterator_point.prev!=null && iterator_point.next!=null){
			iterator_point.prev.next=iterator_point.next;
			iterator_point.next.prev=iterator_point.prev;
		}
		else{
			if(iterator_point.prev==null){
				ROOT=iterator_point.next;
				if(ROOT!=null)ROOT.prev=null;
			}
			else iterator_point.prev.next=null;
			if(iterator_point.next==null)END=iterator_point.prev;
		}
		iterator_point.clear();
    	iterator_point=n;Size--;
    	
    }
}
